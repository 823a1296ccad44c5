// Stand-in for B4A's LabelWrapper, which no registry serves.
package anywheresoftware.b4a.objects;

public class LabelWrapper {
}
