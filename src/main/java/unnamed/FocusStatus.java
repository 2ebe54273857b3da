/*
 * Four focus states; FocusTarget assigns Active, ActiveParent and Inactive.
 */
package unnamed;

public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
