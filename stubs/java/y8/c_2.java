/*
 * Stand-in for an MPAndroidChart data type that b9.b_2 names; a subtype of i_2, since b_2.getData
 * overrides e_2.getData (types only; nothing implements b9).
 */
package y8;

public class c_2 extends i_2 {
}
