package app.patch.db;

/**
 * The patch DAO type that AppDatabase hands out; PatchDaoImpl is its implementation.
 */
public interface PatchStore {
}
