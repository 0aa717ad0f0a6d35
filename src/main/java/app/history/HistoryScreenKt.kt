/*
 * A Compose screen that lists history items page by page, together with the suspend function that
 * fetches one page. The screen keeps the items, the paging cursor, and the loading and failure
 * flags in remembered state. It fetches the first page in an effect keyed on Unit, so the fetch
 * runs once per entry into composition. All of that state goes to the list content, whose
 * load-more action fetches later pages through fetchHistory. fetchHistory runs the request on the
 * IO dispatcher, appends the page, moves the cursor and records failure without throwing.
 */
@file:JvmName("HistoryScreenKt")

package app.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.camera.CameraSessionCoroutine
import app.home.runJob
import app.network.HistoryItem
import app.network.HistoryPage
import app.theme.BackgroundBottom
import app.theme.BackgroundMid
import app.theme.BackgroundTop
import app.theme.InkText
import app.theme.InkTextMuted
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The history overlay: the partner's and my rings, newest first, one page of 50 at a time. The
 * list is HistoryListContent (rows, load-more button, footer); the close action calls onBack.
 */
@Composable
fun HistoryScreen(onBack: () -> Unit) {
    // Pages are only ever appended, so each page lands after the ones fetched before it.
    val items = remember { mutableStateListOf<HistoryItem>() }
    // Starts as null, which asks for the newest page. After each successful fetch it holds the
    // server's nextBefore.
    val cursor = remember { mutableStateOf<Long?>(null) }
    val loading = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val pairingState by PairingStore.state.collectAsStateWithLifecycle()
    // A partner name that is missing or blank, such as "  ", falls back to the default string
    // resource.
    val label = pairingState.partner?.name?.takeUnless { it.isBlank() } ?: stringResource(R.string.partner_default)
    // Built once and reused for every row, rather than parsing the pattern again on each
    // recomposition.
    val formatter = remember { DateTimeFormatter.ofPattern("d MMM, HH:mm") }

    // The first page loads on open.
    LaunchedEffect(Unit) { fetchHistory(null, cursor, items, loading, failed) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(BackgroundTop, BackgroundMid, BackgroundBottom)))
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 22.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.home_moments),
                modifier = Modifier.weight(1f),
                color = InkText,
                fontSize = 26.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.Serif,
            )
            TextButton(onClick = onBack) {
                Text(text = stringResource(R.string.pairing_close), color = InkTextMuted)
            }
        }
        // The content object is cast to the list-scope receiver type, so it must implement
        // Function1; otherwise composing this list throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = HistoryListContent(items, label, formatter, cursor, scope, loading, failed) as LazyListScope.() -> Unit,
        )
    }
}

/**
 * Fetches the page before [before] (null: the newest) through CameraSessionCoroutine kind 3, GET
 * /v1/history?limit=50[&before=…], appends its items and moves the cursor [cursor] to the
 * server's nextBefore. [loading] is true while loading; [failed] tells whether it failed.
 */
suspend fun fetchHistory(
    before: Long?,
    cursor: MutableState<Long?>,
    items: SnapshotStateList<HistoryItem>,
    loading: MutableState<Boolean>,
    failed: MutableState<Boolean>,
) {
    loading.value = true
    // Any exception from the job or from the cast becomes a failed Result, so the caller never
    // sees the error and both flags below are always reset.
    val page = runCatching {
        // The job's result must be a HistoryPage; anything else fails the cast and counts as a
        // failure.
        withContext(Dispatchers.IO) { runJob(CameraSessionCoroutine(before, null, 3)) as HistoryPage }
    }
    page.onSuccess {
        items.addAll(it.items)
        // nextBefore is copied as given, null included.
        cursor.value = it.nextBefore
    }
    // A success clears an earlier failure, while a failure leaves the items and the cursor as they
    // were.
    failed.value = page.isFailure
    // loading turns false only after the writes above, on both outcomes.
    loading.value = false
}
