/*
 * The secondary view that a RealizerGroup registers.
 */
package app.graph;

import javax.swing.JComponent;

class SecondaryComponent extends JComponent
{
}
