package unnamed;

class Marker {}
