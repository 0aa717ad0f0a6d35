package app.pairing;

import box.Layouts;

import callbacks.StatusLambda;

import com.branorel.app.data.PendingPeer;

import content.ListContent;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.home.HomeScreenKt;

import internal.FloatRef;

import lambdas.ContentSlot;
import lambdas.PairingLambda;

import layout.MeasurePolicy;
import layout.Modifiers;

import material.Buttons;

import model.HomeState;

import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeSetters;

import refs.ConnectionRef;

import runtime.ComposeRuntime;
import runtime.ComposerImpl;
import runtime.ComposerSentinel;
import runtime.CompositionLocalMap;
import runtime.StatusHolder;

import app.pairing2.PairingScreens;

import scroll.PanState;
import scroll.RenderLayer;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;

/**
 * Compose content lambda whose fields mean different things per kind. 0 is the pair button, 1 a
 * centered box layout, 2 the home content, 3 another button. 4 is a drag-to-scroll step and any
 * other value renders the list.
 */
public final class PairingFlowContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PairingFlowContent(Modifier modifier, StatusHolder statusHolder, ContentSlot contentSlot) {
        this.kind = 1;
        this.first = modifier;
        this.second = statusHolder;
        this.third = contentSlot;
    }

    /**
     * unusedFlag is ignored. Arguments are taken in the order first, third, second, so callers
     * must pass them that way.
     */
    public PairingFlowContent(Object first, Object third, Object second, int unusedFlag, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public PairingFlowContent(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Kind 3 stores the holders in the order second, first, third. Case 3 reads them back in that
     * same order.
     */
    public PairingFlowContent(StatusHolder statusHolder, StatusHolder statusHolder2, StatusHolder statusHolder3) {
        this.kind = 3;
        this.second = statusHolder;
        this.first = statusHolder2;
        this.third = statusHolder3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                PendingPeer pendingPeer = (PendingPeer) this.third;
                StatusHolder statusHolder = (StatusHolder) this.second;
                ComposerImpl composer = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A bitwise | is used, not ||, so all three changed checks always run.
                    // Short-circuiting would skip slot reads and misalign later groups. Any change
                    // rebuilds the click lambda so it never captures stale values.
                    boolean changed = composer.changedInstance(coroutineScope) | composer.changed(pendingPeer) | composer.changed(statusHolder);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerSentinel.EMPTY) {
                        rememberedValue = new PairingLambda(coroutineScope, pendingPeer, statusHolder, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Buttons.Button((Function0) rememberedValue, null, false, null, null, null, PairingScreen.pairingDialogG, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                StatusHolder statusHolder2 = (StatusHolder) this.second;
                ContentSlot contentSlot = (ContentSlot) this.third;
                ComposerImpl composer2 = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The lambda is built only on first composition. It keeps the first
                    // statusHolder2 even if a later call passes another.
                    if (rememberedValue2 == ComposerSentinel.EMPTY) {
                        rememberedValue2 = new StatusLambda(statusHolder2, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Modifier placedModifier = Modifiers.onPlaced(modifier, (Function1) rememberedValue2);
                    MeasurePolicy boxMeasurePolicy = Layouts.boxMeasurePolicy(Alignments.CENTER, true);
                    // The compound key hash is narrowed to an int for SetKey.
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifiers.materialize(placedModifier, composer2);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.Constructor;
                    // The order is start node, create or reuse, apply setters, run content, then
                    // end(true). Moving the content before the setters would compose children
                    // against an unconfigured node.
                    composer2.startReusableNode();
                    // The node is created only while inserting. On recomposition the existing node
                    // is reused.
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeRuntime.set(NodeSetters.SetMeasurePolicy, boxMeasurePolicy, composer2);
                    ComposeRuntime.set(NodeSetters.SetCompositionContext, localMap, composer2);
                    Integer key = hashCode;
                    ComposeRuntime.set(NodeSetters.SetKey, key, composer2);
                    ComposeRuntime.update(composer2, NodeSetters.SetUpdate);
                    ComposeRuntime.set(NodeSetters.SetModifier, materialize, composer2);
                    contentSlot.invoke(composer2, 0);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer3 = (ComposerImpl) p1;
                ((Number) p2).intValue();
                // p2 is read and discarded. HomeContent always receives updateChangedFlags(1).
                HomeScreenKt.HomeContent((Function0) this.first, (Function0) this.third, (HomeState) this.second, composer3, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                StatusHolder statusHolder3 = (StatusHolder) this.second;
                StatusHolder statusHolder4 = (StatusHolder) this.first;
                StatusHolder statusHolder5 = (StatusHolder) this.third;
                ComposerImpl composer4 = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                if (composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (rememberedValue3 == ComposerSentinel.EMPTY) {
                        rememberedValue3 = new PairingLambda(statusHolder3, statusHolder4, statusHolder5, 3);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    Buttons.Button((Function0) rememberedValue3, null, false, null, null, null, PairingScreens.LambdaOffsetPrimary, composer4, 805306374, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FloatRef floatRef = (FloatRef) this.first;
                RenderLayer renderLayer = (RenderLayer) this.third;
                PanState panState = (PanState) this.second;
                ((Number) p2).floatValue();
                // p1 is the total drag so far and floatRef.element the part already consumed. For
                // example, with p1 = 30 and element = 10, the delta is 20. If 15 of it is
                // consumed, element becomes 25 and the next p1 of 30 yields 5. p2 is ignored.
                float floatValue = ((Number) p1).floatValue() - floatRef.element;
                long offset = renderLayer.reverseIfNeeded(renderLayer.toOffset(floatValue));
                RenderLayer layer = panState.layer;
                float consumed = renderLayer.toFloat(renderLayer.singleAxisOffset(layer.performScroll(layer.scrollScope, offset, 1)));
                floatRef.element += consumed;
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer5 = (ComposerImpl) p1;
                ((Number) p2).intValue();
                // Incoming flags are ignored. Render always gets updateChangedFlags(385).
                ListContent.Render((Modifier) this.first, (ConnectionRef) this.third, (ContentSlot) this.second, composer5, ComposeRuntime.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
