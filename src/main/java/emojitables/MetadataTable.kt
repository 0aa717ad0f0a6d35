package emojitables

// emoji2's flatbuffer table (MetadataList / MetadataItem; __offset, bb_pos and bb are protected): bare declaration.
class MetadataTable(@JvmField val buffer: Any?, @JvmField val position: Int) { fun offset(field: Int): Int = throw UnsupportedOperationException() }
