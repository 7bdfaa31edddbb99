package core;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/**
 * Reads the site's pages (jsoup): anime lists, genres, video servers and episode info.
 */
public class AnimeParser {

    /** Items of {@code ul.items}: title and url from {@code p.name a}, image, release text. */
    public static ArrayList<VideoItem> parseVideos(String html, String baseUrl) {
        ArrayList<VideoItem> result = new ArrayList<>();
        Document document = Jsoup.parse(html);
        for (Element li : document.select("ul.items > li")) {
            Element link = li.select("p.name a").first();
            if (link == null) {
                continue;
            }
            VideoItem item = new VideoItem();
            item.title = link.text();
            item.url = absolute(link.attr("href"), baseUrl);
            Element img = li.select("img").first();
            if (img != null) {
                item.image = img.attr("src");
            }
            Element released = li.select("p.released").first();
            if (released != null) {
                item.release = released.text();
            }
            result.add(item);
        }
        return result;
    }

    /** Links of {@code ul.genres}: title = genre name, url = the genre list address. */
    public static ArrayList<VideoItem> parseGenres(String html, String baseUrl) {
        ArrayList<VideoItem> result = new ArrayList<>();
        Document document = Jsoup.parse(html);
        for (Element link : document.select("ul.genres a")) {
            VideoItem item = new VideoItem();
            item.title = link.text();
            item.url = absolute(link.attr("href"), baseUrl);
            result.add(item);
        }
        return result;
    }

    /** Links of {@code ul.servers}: title = server name, url = its data-video address. */
    public static ArrayList<VideoItem> parseServers(String html) {
        ArrayList<VideoItem> result = new ArrayList<>();
        Document document = Jsoup.parse(html);
        for (Element link : document.select("ul.servers a")) {
            VideoItem item = new VideoItem();
            item.title = link.text();
            item.url = link.attr("data-video");
            result.add(item);
        }
        return result;
    }

    /** Text of {@code div.info}, "" when absent. */
    public static String parseInfoText(String html) {
        Element info = Jsoup.parse(html).select("div.info").first();
        return info == null ? "" : info.text();
    }

    private static String absolute(String href, String baseUrl) {
        return href.startsWith("http") ? href : baseUrl + href;
    }
}
