// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl;

public interface Config {
    final class Option<T> {
        private final String id;

        private Option(String id) {
            this.id = id;
        }

        /**
         * Drops valueClass; two options with the same id are still different keys here.
         */
        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id);
        }

        public String getId() {
            return id;
        }
    }
}
