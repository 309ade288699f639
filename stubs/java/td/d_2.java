package td;

import android.content.Context;

// Stand-in for the user-agent source of Smaato's core (td.d_2): the context a WebView is built on to read the default user agent.
public class d_2 {

    public Context a;
}
