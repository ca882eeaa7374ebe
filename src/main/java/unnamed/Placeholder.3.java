package unnamed;

class Placeholder {
}
