package arith;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic.
 */
public class ArithUtil {

    public static final ArithUtil INSTANCE = new ArithUtil();

    private ArithUtil() {
    }

    /** a / b rounded half-up to scale decimals, e.g. div(1080, 720, 1) = 1.5. */
    public double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
