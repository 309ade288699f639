// Stand-in for the Cast framework's SessionManagerListener: session lifecycle callbacks, under the short names the app overrides.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {

    void c(T session, int error);

    void d(T session, String sessionId);

    void e(T session, int error);

    void g(T session, int reason);

    void n(T session, String sessionId);

    void o(T session, boolean wasSuspended);

    void q(T session, int error);

    void r(T session);

    void h(T session);
}
