package futures;

import java.util.concurrent.CompletableFuture;

/** A result that may still be on its way. */
public class PendingResult extends CompletableFuture<Object> {
}
