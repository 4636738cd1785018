/*
 * Defines a no-argument, no-result action that code can hold and run later.
 */
package ui.upgrade;

public interface Callback {
    void run();
}
