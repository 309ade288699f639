// Stand-in for Razorpay checkout's OTPElf update callback: stores the fetched script and its version.
package com.razorpay;

public class d_2 implements m_2 {
    private final m0_2 otpElf;
    private final String version;

    public d_2(m0_2 otpElf, String version) {
        this.otpElf = otpElf;
        this.version = version;
    }

    @Override
    public void c(s0_2 response) {
        String script = l_2.c(response.b);
        if (script == null) {
            return;
        }
        l1_2.d(otpElf.a, "otpelf_script", script);
        l1_2.d(otpElf.a, "otpelf_version", version);
    }
}
