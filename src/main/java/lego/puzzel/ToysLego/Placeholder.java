/*
 * Empty class with no fields and only a no-argument constructor.
 */
package lego.puzzel.ToysLego;

public class Placeholder {
    public Placeholder() {
    }
}
