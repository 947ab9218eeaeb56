// Stand-in for the B4A runtime: a button; its click raises (name)_click.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
