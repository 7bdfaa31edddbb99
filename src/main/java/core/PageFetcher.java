package core;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

/**
 * Downloads and parses a web page (jsoup).
 */
public class PageFetcher {

    public static Document fetch(String url) throws IOException {
        return Jsoup.connect(url).get();
    }
}
