/*
 * Stand-in for an MPAndroidChart data type that the chart interfaces in b9 name (types only; no
 * registry here serves the library and nothing implements b9).
 */
package y8;

public class a_2 {
}
