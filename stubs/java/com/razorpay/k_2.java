// Stand-in for Razorpay checkout's remote config: URL parts and a template, empty until the app sets them.
package com.razorpay;

public class k_2 {
    /** Base URL and path of the magic script. */
    public String n = "";
    public String p = "";
    /** Base URL and path of the OTPElf script. */
    public String j = "";
    public String l = "";
}
