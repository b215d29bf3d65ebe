/*
 * Server kinds for Region; PatcherViewModel.initialize switches on them to choose the global or
 * Japan patch query.
 */
package app.patch.db;

public enum ServerKind
{
    JP, GLB;
}
