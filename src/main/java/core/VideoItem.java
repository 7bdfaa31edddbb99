package core;

/**
 * One anime (or genre, or video server) as shown in the lists: title, picture, address and details.
 */
public class VideoItem {
    public String title = "";
    public String image = "";
    public String url = "";
    public String release = "";
    public String summary = "";
    public String genres = "";
}
