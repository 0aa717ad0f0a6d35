/*
 * Emoji metadata types: a rasterizer holds a repository and an index, and a node of fixed size
 * takes rasterizers placed over start-to-end ranges.
 */
package emoji

import emojitables.MetadataTable

// emoji2's TypefaceEmojiRasterizer and MetadataRepo.Node as PipelineState's MetadataRepo role (mode 2) sees them: bare declarations.
class TypefaceEmojiRasterizer(@JvmField val repo: Any?, @JvmField val index: Int) { fun item(): MetadataTable = throw UnsupportedOperationException() }
class MetadataRepoNode(@JvmField val size: Int) { fun put(metadata: TypefaceEmojiRasterizer, start: Int, end: Int): Unit = throw UnsupportedOperationException() }
