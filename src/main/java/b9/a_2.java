package b9;

/**
 * Extends b_2 with a bar data getter and three boolean flags.
 */
public interface a_2 extends b_2 {

    boolean b();
    boolean c();
    boolean e();

    y8.a_2 getBarData();
}
