package callbacks;

// Told the URL the shared web view was about to load, after the view has been blanked.
public interface UrlCallback {

    /**
     * url is the address that was about to load, not the blank page.
     */
    void onUrl(String url);

}
