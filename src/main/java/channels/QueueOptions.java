package channels;

/** Options for BinaryMessenger.makeQueue; every queue made so far is the same kind, so it has none yet. */
public class QueueOptions {
}
