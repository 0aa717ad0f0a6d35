package i0

// A library class of TaskSupplier case 12 (unidentified; its value is a five-entry enum): bare declaration.
class a_2 { fun a(): Enum<*> = throw UnsupportedOperationException() }
