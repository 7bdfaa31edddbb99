package core;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class AnimeParserTest {
  /** parseVideos keeps absolute addresses, makes relative ones absolute, gives "" for a missing release and skips items without a name link. */
  @Test
  public void parseVideosAddresses() {
    List<VideoItem> v = AnimeParser.parseVideos("<ul class=\"items\"><li><p class=\"name\"><a href=\"https://x.example/a\">A</a></p></li>"
        + "<li><p class=\"name\"><a href=\"/b\">B</a></p><p class=\"released\">Released: 2019</p></li><li><p>no link</p></li></ul>", "http://h");
    assertEquals(2, v.size());
    assertEquals("A https://x.example/a  ", v.get(0).title + " " + v.get(0).url + " " + v.get(0).release + " " + v.get(0).image);
    assertEquals("B http://h/b Released: 2019", v.get(1).title + " " + v.get(1).url + " " + v.get(1).release);
  }
}
