package td;

import android.content.Context;

// Obfuscated user-agent source of Smaato's core: the context a WebView is built on to read the default user agent.
public class d_2 {

    public Context a;
}
