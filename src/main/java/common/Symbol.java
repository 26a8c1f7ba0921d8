/*
 * toString wraps the name: "DONE" prints as "<DONE>". There is no equals override.
 */
package common;

/**
 * A named marker value, compared by identity.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
