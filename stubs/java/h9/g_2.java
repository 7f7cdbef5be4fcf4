/*
 * Stand-in for the MPAndroidChart type that b9.b_2 returns per axis (types only; no registry here
 * serves the library and nothing implements b9).
 */
package h9;

public class g_2 {
}
