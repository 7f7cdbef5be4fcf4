/*
 * Stand-in for MPAndroidChart's base chart data type that b9.e_2 names (types only; no registry
 * here serves the library and nothing implements b9).
 */
package y8;

public class i_2 {
}
