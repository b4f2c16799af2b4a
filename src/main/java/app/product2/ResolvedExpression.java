package app.product2;

/**
 * A Java string expression and whether it depends on the platform version.
 */
class ResolvedExpression {

    final String expression;
    final boolean dynamic;

    /**
     * The expression is stored as given; null is not rejected.
     */
    ResolvedExpression(String expression, boolean dynamic) {
        this.expression = expression;
        this.dynamic = dynamic;
    }
}
