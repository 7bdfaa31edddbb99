package core;

import java.util.ArrayList;

/**
 * The details of one anime together with its episodes.
 */
public class AnimeData {
    public VideoItem info = new VideoItem();
    public ArrayList<EpisodeItem> episodes = new ArrayList<>();
}
