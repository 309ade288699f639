package kd;

// Stand-in for a holder of Smaato's injector (kd.g_2): the value a Provider built on it hands out.
public class g_2 {

    public Object a;
}
