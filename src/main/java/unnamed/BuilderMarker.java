package unnamed;

// tags the package-private constructors of ModuleManager and its Builder
class BuilderMarker {
}
