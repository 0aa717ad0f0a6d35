package locks

// lifecycle-viewmodel's internal SynchronizedObject: bare declaration.
class SynchronizedObject
