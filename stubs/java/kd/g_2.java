package kd;

// Obfuscated holder of Smaato's injector: the value a Provider built on it hands out.
public class g_2 {

    public Object a;
}
