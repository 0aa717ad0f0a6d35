// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** EventSource, StateSink, SinkCollector and the EventStreams.collect helper of the first commit's code. */
public final class EventStreams {
    public interface EventSource {
    }

    public interface StateSink {
    }

    /** The FlowCollector that feeds a StateSink ([kind] 3). */
    public static final class SinkCollector implements FlowCollector<Object> {
        public SinkCollector(int kind, StateSink sink) {
        }

        @Override
        public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public static Object collect(EventSource source, FlowCollector<Object> collector, Continuation<Object> continuation) {
        throw new UnsupportedOperationException();
    }
}
