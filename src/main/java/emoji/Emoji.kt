package emoji

import emojitables.MetadataTable

// emoji2's TypefaceEmojiRasterizer and MetadataRepo.Node as PipelineState's MetadataRepo role (mode 2) sees them: bare declarations.
class GlyphMetadata(@JvmField val repo: Any?, @JvmField val index: Int) { fun item(): MetadataTable = throw UnsupportedOperationException() }
class TrieNode(@JvmField val size: Int) { fun put(metadata: GlyphMetadata, start: Int, end: Int): Unit = throw UnsupportedOperationException() }
