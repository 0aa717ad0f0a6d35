/*
 * Builds a home screen for ringing a paired partner. HomeContent collects pairing, send-status and
 * connection flows and lays out a header, the bell area, captions and a row of ring-type chips. A
 * tap on the bell or on a chip goes through sendRing. sendRing stores the chosen type, gives
 * haptic feedback, previews the sound, then either launches the send or reports NotPaired, and
 * appends 12 particles to a shared list. BurstEmoji animates each particle and removes it from
 * that list. Bell taps also increment tapCount, which MainBell watches so it can play the ring
 * animation on the wrapped view.
 */
@file:JvmName("HomeScreenKt")

package app.home

import android.app.Application
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feedback.RingPlayer
import app.network.ConnectionMonitor
import app.network.ConnectionState
import app.theme.BackgroundBottom
import app.theme.BackgroundMid
import app.theme.BackgroundTop
import app.theme.InkText
import app.theme.InkTextMuted
import app.viewmodel.HomeViewModel
import app.viewmodel.SendState
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import com.branorel.app.data.IncomingRing
import com.branorel.app.data.RingType
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Hosts a BellView inside Compose and passes three things to it: tap callbacks, ring animations
 * and pause/resume events. The live view is tracked in remembered state so that effects can reach
 * it.
 */
@Composable
fun MainBell(
    modifier: Modifier,
    ringCount: Int,
    onTap: () -> Unit,
) {
    // The factory runs once per view, so the click listener is set only once; reading this State
    // at click time still calls the newest onTap.
    val currentOnTap by rememberUpdatedState(onTap)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds null between the view's release and the next factory run, so the ?. calls below are
    // quietly skipped during that gap.
    val bellView = remember { mutableStateOf<BellView?>(null) }
    val reloadKey = remember { mutableIntStateOf(0) }

    // Play the ring animation whenever the count changes
    LaunchedEffect(ringCount) {
        // ringCount starts at 0, so this guard stops a ring on first composition; each later
        // change, such as 2 to 3, plays one ring, and is dropped if no view exists at that moment.
        if (ringCount > 0) bellView.value?.ring()
    }

    // Forward pause/resume to the view
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME and ON_PAUSE are relayed; every other lifecycle event is ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> bellView.value?.onResume()
                Lifecycle.Event.ON_PAUSE -> bellView.value?.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves, or when the lifecycle owner changes, keeps
        // it from outliving this composable.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // A new key recreates the view
    key(reloadKey.intValue) {
        // When onCrash bumps reloadKey, the old AndroidView leaves composition and onRelease
        // clears bellView. The factory then builds a fresh BellView, which sets up its listener
        // and crash hook again and stores itself.
        AndroidView(
            factory = { context ->
                BellView(context).also { view ->
                    view.setOnClickListener { currentOnTap() }
                    view.onCrash = { reloadKey.intValue += 1 }
                    bellView.value = view
                }
            },
            modifier = modifier,
            onRelease = { bellView.value = null },
        )
    }
}

/**
 * Delegates layout to a remembered HintTextMeasurer, which also receives every text layout result;
 * one measurer instance lives across recompositions.
 */
@Composable
fun HintText(text: String) {
    val measurer = remember { HintTextMeasurer() }
    Text(
        text = text,
        modifier = Modifier.layout { measurable, constraints ->
            measurer.measure(this, measurable, constraints)
        },
        color = InkText,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        onTextLayout = { measurer.onTextLayout(it) },
    )
}

/**
 * FlowRow needs the experimental opt-in. Screen state comes from PairingStore, the view model and
 * ConnectionMonitor, while tapCount and floatingEmojis are local state handed to sendRing as
 * parameters.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeContent(
    onOpenPairing: () -> Unit,
    onOpenHistory: () -> Unit,
    viewModel: HomeViewModel = viewModel(),
) {
    val haptics = LocalHapticFeedback.current
    val pairingState by PairingStore.state.collectAsStateWithLifecycle()
    val sendState by viewModel.sendState.collectAsStateWithLifecycle()
    val connectionState by ConnectionMonitor.connectionStateFlow.collectAsStateWithLifecycle()
    // sendRing appends to this list, the loop near the bell renders it, and each BurstEmoji
    // removes its own entry when done.
    val floatingEmojis = remember { mutableStateListOf<HeartBurstParticle>() }
    val selectedType by viewModel.selectedType.collectAsStateWithLifecycle()
    // Incremented only by bell taps and passed to MainBell as ringCount.
    val tapCount = remember { mutableIntStateOf(0) }

    // A null partner, a null name or a blank name all fall back to the generic string.
    val partnerName = pairingState.partner
        ?.name
        ?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.home_your_partner)
    // Resolved during composition because the semantics block below is not composable and cannot
    // call stringResource.
    val bellDescription = stringResource(R.string.home_bell_description)
    val accent = Color(selectedType.accent)

    // One infinite transition drives all three looping values below.
    val transition = rememberInfiniteTransition()
    // Goes 0 to 1 over 3 s and back, so the glow's alpha pulses between 0 and 0.35.
    val aura = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(3000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "aura",
    )
    // Completes one turn every 16 s; restarting jumps from 360 to 0, which is the same position,
    // so the orbit shows no jump.
    val orbit = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(16000, easing = LinearEasing), RepeatMode.Restart),
        label = "orbit",
    )
    // Goes 0 to 1 over 1.3 s and back, driving the hint pill's alpha.
    val hint = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1300, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "hint",
    )

    val incomingAt = pairingState.incomingRing?.at
    // Keyed on the ring's timestamp, so each new incoming ring starts one 4 s wait after which
    // it is cleared (BellPressJob kind 1); recomposition with the same ring does not restart it.
    // A null ring does nothing.
    val currentPairingState = rememberUpdatedState(pairingState)
    LaunchedEffect(incomingAt) {
        runJob(BellPressJob(currentPairingState as MutableState<*>, null))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(BackgroundTop, BackgroundMid, BackgroundBottom),
                ),
            )
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(14.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = if (pairingState.isPaired) partnerName else stringResource(R.string.home_solo),
                        color = InkText,
                        fontSize = 26.sp,
                        fontStyle = FontStyle.Italic,
                        fontFamily = FontFamily.Serif,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (pairingState.isPaired) {
                            // A missing partner counts as offline.
                            val online = pairingState.partner?.online == true
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(if (online) Color(0xFF3CB371) else InkText.copy(alpha = 0.3f)),
                            )
                        }
                        // The unpaired case is checked first, so online or offline status shows
                        // only when paired.
                        val statusText = when {
                            !pairingState.isPaired -> stringResource(R.string.home_pair_hint)
                            pairingState.partner?.online == true -> stringResource(R.string.home_online)
                            else -> stringResource(R.string.home_offline)
                        }
                        Text(
                            text = statusText,
                            color = InkTextMuted.copy(alpha = 0.6f),
                            fontSize = 13.sp,
                        )
                        // Connection indicator while the link is not up
                        if (connectionState != ConnectionState.CONNECTED && pairingState.isRegistered) {
                            // Appears only when registered and the link is not CONNECTED: a
                            // separator, then one glyph for CONNECTING and another for any other
                            // state.
                            Text(
                                text = "\u00b7",
                                color = InkTextMuted.copy(alpha = 0.4f),
                                fontSize = 13.sp,
                            )
                            Text(
                                text = if (connectionState == ConnectionState.CONNECTING) "\u27f3" else "\u26a0",
                                color = InkTextMuted.copy(alpha = 0.5f),
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
                // Hidden when unpaired or when streakDays is zero.
                if (pairingState.isPaired && pairingState.streakDays > 0) {
                    StreakBadge(pairingState.streakDays)
                    Spacer(modifier = Modifier.width(10.dp))
                }
                MenuButton(onOpenPairing)
            }

            // weight(1f) gives this area all the height left between the header and the bottom
            // controls; its children are centered and overlap.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Pinned to the top; alpha is 0.5 + 0.5 × hint, so hint 0.4 gives 0.7, always
                // staying between half and full.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 6.dp)
                        .graphicsLayer { alpha = 0.5f + 0.5f * hint.value }
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color.White.copy(alpha = 0.55f))
                        .border(1.dp, Color.White.copy(alpha = 0.8f), RoundedCornerShape(20.dp))
                        .padding(horizontal = 15.dp, vertical = 7.dp),
                ) {
                    HintText(stringResource(R.string.home_bell_hint))
                }

                // Emojis orbiting the bell
                if (pairingState.isPaired) {
                    // Three copies sit 120° apart and are offset by the orbit angle, so orbit 30
                    // places them at 30°, 150° and 270°, each 150 dp from the centre.
                    repeat(3) { i ->
                        val radians = Math.toRadians((i * 120f + orbit.value).toDouble())
                        Text(
                            text = selectedType.emoji,
                            modifier = Modifier.graphicsLayer {
                                translationX = (cos(radians) * 150.dp.toPx()).toFloat()
                                translationY = (sin(radians) * 150.dp.toPx()).toFloat()
                            },
                            fontSize = 15.sp,
                        )
                    }
                }

                // Carries the bell's accessibility description; the Canvas comes first, so the
                // glow draws beneath the bell.
                Box(
                    modifier = Modifier
                        .size(320.dp)
                        .semantics { contentDescription = bellDescription },
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // drawCircle with default radius and centre fills the 320 dp box, fading
                        // from the accent colour at the centre to transparent at the edge.
                        drawCircle(
                            brush = Brush.radialGradient(
                                listOf(accent.copy(alpha = 0.35f * aura.value), Color.Transparent),
                            ),
                        )
                    }
                    // Only this path passes countTap = true, so chip taps send but do not replay
                    // the bell animation.
                    MainBell(
                        modifier = Modifier.fillMaxSize(),
                        ringCount = tapCount.intValue,
                        onTap = { sendRing(viewModel, haptics, tapCount, floatingEmojis, selectedType, true) },
                    )
                }

                // Keying by id keeps each particle's Animatable attached to that particle when
                // earlier entries are removed from the list.
                for (particle in floatingEmojis) {
                    key(particle.id) { BurstEmoji(particle, onDone = { floatingEmojis.remove(particle) }) }
                }

                // Composed last, so it draws above the bell and particles; it is present only
                // while incomingRing is non-null.
                pairingState.incomingRing?.let { IncomingRingToast(it, partnerName) }
            }

            Text(
                text = stringResource(selectedType.captionRes, partnerName),
                color = InkTextMuted,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            // Covers the idle null case and each SendState; an Offline result uses its own partner
            // name unless blank, then the local one.
            val subcaption = when (val state = sendState) {
                null -> stringResource(R.string.home_subcaption)
                SendState.Delivered -> stringResource(R.string.home_sent_delivered)
                SendState.Pushed -> stringResource(R.string.home_sent_pushed)
                is SendState.Offline -> stringResource(
                    R.string.home_sent_offline,
                    state.partnerName.ifBlank { partnerName },
                )
                SendState.Failed -> stringResource(R.string.home_sent_failed)
                SendState.NotPaired -> stringResource(R.string.home_sent_solo)
            }
            // Idle text is dimmer, at 0.55 alpha, than any send result, at 0.85.
            Text(
                text = subcaption,
                modifier = Modifier.padding(top = 4.dp),
                color = InkTextMuted.copy(alpha = if (sendState == null) 0.55f else 0.85f),
                fontSize = 12.5.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(14.dp))

            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(26.dp))
                    .background(Color.White.copy(alpha = 0.5f))
                    .border(1.dp, Color.White.copy(alpha = 0.78f), RoundedCornerShape(26.dp))
                    .padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // One chip per RingType entry in declaration order; the selected chip is whichever
                // equals the view model's selectedType.
                RingType.entries.forEach { type ->
                    RingTypeChip(
                        type = type,
                        selected = type == selectedType,
                        onTap = { sendRing(viewModel, haptics, tapCount, floatingEmojis, type, false) },
                    )
                }
            }

            // History is offered only when paired; otherwise a spacer fills the slot.
            if (pairingState.isPaired) {
                TextButton(onClick = onOpenHistory) {
                    Text(text = stringResource(R.string.home_history))
                }
            } else {
                Spacer(modifier = Modifier.height(18.dp))
            }

            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

// Send the ring push to the paired partner
fun sendRing(
    viewModel: HomeViewModel,
    haptics: HapticFeedback,
    tapCount: MutableIntState,
    floatingEmojis: SnapshotStateList<HeartBurstParticle>,
    type: RingType,
    countTap: Boolean,
) {
    // Remember the chosen type
    viewModel.savedStateHandle["selectedType"] = type.name

    // Haptic on the sender
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)

    // Preview the ringtone on the sender
    val app = viewModel.getApplication<Application>()
    RingPlayer.play(app, type)

    // Push to the partner
    val state = PairingStore.state.value
    if (state.isPaired && state.isRegistered) {
        viewModel.viewModelScope.launch { viewModel.send(type, state) }
    } else {
        viewModel.setSendState(SendState.NotPaired)
    }

    // Only bell taps bump tapCount. The burst below adds 12 particles: angle is i × 30 − 11 plus 0
    // to 22, so particle 0 spans −11° to 11° and particle 11 spans 319° to 341°, covering the
    // circle. Distance runs from 210 to 360, spin ±45°, size 20 to 39 sp and duration 1400 to 2099
    // ms.
    if (countTap) tapCount.intValue += 1

    // Burst of emojis on the sender side
    repeat(12) { i ->
        floatingEmojis.add(
            HeartBurstParticle(
                id = System.nanoTime() + i,
                emoji = type.emoji,
                angle = Random.nextFloat() * 22f + i * 30f - 11f,
                distance = Random.nextFloat() * 150f + 210f,
                spin = Random.nextFloat() * 90f - 45f,
                size = Random.nextInt(20) + 20,
                durationMs = Random.nextInt(700) + 1400,
            ),
        )
    }
}

/**
 * The BoxScope receiver lets it align to the bottom of the bell area. visible is fixed at true, so
 * it fades in on entering composition, and whether it shows depends on the caller's null check.
 */
@Composable
private fun BoxScope.IncomingRingToast(ring: IncomingRing, partnerName: String) {
    AnimatedVisibility(
        visible = true,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Shows the incoming ring type's emoji followed by the partner's name.
        Text(
            text = "${ring.type.emoji} $partnerName",
            color = InkText,
        )
    }
}

// HEADER

@Composable
fun MenuButton(onClick: () -> Unit) {
    // Resolved here because the semantics lambda cannot call the composable stringResource.
    val menuLabel = stringResource(R.string.home_menu)
    // selectable with selected = false and Role.Button acts as a plain button with a 48 dp touch
    // target.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.55f))
            .border(1.dp, Color.White.copy(alpha = 0.8f), CircleShape)
            .semantics { contentDescription = menuLabel }
            .selectable(selected = false, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Draws three lines at 1/4, 1/2 and 3/4 of the height, which is 4.5, 9 and 13.5 dp in the
        // 18 dp canvas, with round caps.
        Canvas(modifier = Modifier.size(18.dp)) {
            repeat(3) { i ->
                val y = size.height * (i + 1) / 4f
                drawLine(
                    color = InkText,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}

// EMOJI

@Composable
private fun BurstEmoji(particle: HeartBurstParticle, onDone: () -> Unit) {
    // Remembered per composable instance; keying by particle id at the call site stops it being
    // reused for another particle.
    val progress = remember { Animatable(0f) }
    // Keyed on id so it runs once. It animates 0 to 1 over durationMs, then onDone removes the
    // particle, which disposes this composable.
    LaunchedEffect(particle.id) {
        progress.animateTo(1f, tween(particle.durationMs))
        onDone()
    }
    val t = progress.value
    val angle = Math.toRadians(particle.angle.toDouble()).toFloat()
    // Fades quadratically: t = 0.5 gives 0.75 and t = 1 gives 0.
    val fade = (1f - t * t).coerceIn(0f, 1f)
    val remaining = 1f - t
    // Eases out from 0.4 to 1.1; at t = 0.5, remaining is 0.5, so scale = 0.4 + 0.75 × 0.7 =
    // 0.925.
    val scale = 0.4f + (1f - remaining * remaining) * 0.7f
    Text(
        text = particle.emoji,
        modifier = Modifier.graphicsLayer {
            // Moves in a straight line along the angle, with distance in dp scaled linearly by t.
            translationX = cos(angle) * particle.distance.dp.toPx() * t
            translationY = sin(angle) * particle.distance.dp.toPx() * t
            // Rotation ramps linearly from 0 to the particle's spin in degrees.
            rotationZ = particle.spin * t
            alpha = fade
            scaleX = scale
            scaleY = scale
        },
        fontSize = particle.size.sp,
    )
}

/**
 * A translucent pill showing an emoji and the streak string formatted with the day count.
 */
@Composable
fun StreakBadge(days: Int) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White.copy(alpha = 0.32f))
            .border(1.dp, Color.White.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "\ud83d\udd25", fontSize = 12.sp)
        Text(
            text = stringResource(R.string.home_streak, days),
            color = InkText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun RingTypeChip(
    type: RingType,
    selected: Boolean,
    onTap: () -> Unit,
) {
    val accent = Color(type.accent)
    // Unselected chips use a fully transparent gradient, so both branches pass a Brush to
    // background.
    val brush = if (selected) {
        Brush.linearGradient(listOf(accent, accent.copy(alpha = 0.78f)))
    } else {
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
    }
    // Gives a minimum height of 48 dp; the RadioButton role marks the chips as a single-choice
    // group.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(brush)
            .selectable(selected = selected, role = Role.RadioButton, onClick = onTap)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = type.emoji, fontSize = 16.sp)
        Text(
            text = stringResource(type.labelRes),
            color = if (selected) Color.White else InkText.copy(alpha = 0.7f),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
