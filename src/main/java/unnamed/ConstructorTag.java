/*
 * Empty marker type; SmokeParticle's factory passes a null of this type to pick a package-private
 * constructor.
 */
package unnamed;

class ConstructorTag {
}
