package core;

/**
 * One episode of an anime: its name, its page address and whether the user has watched it.
 */
public class EpisodeItem {
    public String name = "";
    public String url = "";
    public boolean watched;
}
