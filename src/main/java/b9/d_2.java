package b9;

/**
 * Adds a candle data getter to the shared b_2 contract.
 */
public interface d_2 extends b_2 {

    y8.h_2 getCandleData();
}
