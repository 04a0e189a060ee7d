/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * What a download is to fetch: the URL, the folder and file name it is written to, and the request
 * headers.
 */
package downloader.request;

import java.util.HashMap;

public final class RequestBuilder {
    public String url;
    public String folder;
    public String fileName;
    public HashMap<String, String> headers;

    public RequestBuilder() {
    }

    public RequestBuilder(String url, String folder, String fileName) {
        this.url = url;
        this.folder = folder;
        this.fileName = fileName;
    }

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(name, value);
    }
}
