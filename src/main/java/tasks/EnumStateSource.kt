package tasks

// A library class of TaskSupplier case 12 (unidentified; its value is a five-entry enum): bare declaration.
class EnumStateSource { fun a(): Enum<*> = throw UnsupportedOperationException() }
