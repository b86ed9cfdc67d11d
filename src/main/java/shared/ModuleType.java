package shared;

/** Whether the detector ships inside the app (thick) or runs in the shared service (thin). */
public enum ModuleType {
    TYPE_THICK,
    TYPE_THIN
}
