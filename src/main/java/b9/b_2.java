package b9;

import com.github.mikephil.charting.components.YAxis;

public interface b_2 extends e_2 {

    h9.g_2 a(YAxis.AxisDependency axis);

    boolean d(YAxis.AxisDependency axis);

    /**
     * Overrides e_2.getData, so y8.c_2 must be assignable to y8.i_2.
     */
    y8.c_2 getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
