package i1;

/** The reader's page-turn layer. */
public interface ReaderAnim {
}
