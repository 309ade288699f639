package quality;

// One playable quality of a resolved stream: its label and URL.
public class QualityOption {

    public String label;
    /**
     * Handed to an external player through Uri.parse when its row is tapped.
     */
    public String url;
}
