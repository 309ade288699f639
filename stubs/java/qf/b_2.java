package qf;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.HashSet;
import java.util.Set;

// Stand-in for the tracking filter of Smaato's VAST player (qf.b_2): the trackings already fired.
public class b_2 {

    public final Set<Tracking> b = new HashSet<>();
}
