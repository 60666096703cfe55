package app.prefs;

/**
 * Checks runtime permissions for a page; pages that need none keep it unset.
 */
public class PermissionChecker {
}
